package app.tv.core.db;

/**
 * The type of TvApp.dataSource; callers cast it to the AppDatabase it holds.
 */
public interface AppDataSource {
}
