/*
 * Stand-in (stubs/) for a deployed application's DatabaseManager MBean: it holds no database, only
 * whether its cache is enabled and how many cache and statistic refreshes it has had.
 */
package host;

public class DatabaseManager implements DatabaseManagerMBean {
    private boolean cacheEnabled = true;
    private int cacheRefreshes;
    private int statisticRefreshes;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getCacheRefreshes() {
        return cacheRefreshes;
    }

    public int getStatisticRefreshes() {
        return statisticRefreshes;
    }

    public void refreshCache() {
        cacheRefreshes++;
    }

    public void refreshStatistic() {
        statisticRefreshes++;
    }

    public void enableCache() {
        cacheEnabled = true;
    }

    public void disableCache() {
        cacheEnabled = false;
    }

    public void toggleCache() {
        cacheEnabled = !cacheEnabled;
    }
}
