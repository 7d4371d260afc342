/*
 * Stand-in (stubs/) for the management interface of the DatabaseManager MBeans that other deployed
 * applications register: the cache operations and attributes that show their effect.
 */
package host;

public interface DatabaseManagerMBean {
    boolean isCacheEnabled();

    int getCacheRefreshes();

    int getStatisticRefreshes();

    void refreshCache();

    void refreshStatistic();

    void enableCache();

    void disableCache();

    void toggleCache();
}
