/*
 * Plain data holder with three public strings, all null until set.
 */
package app.utils;

/**
 * One app of the more-apps list on the exit screen.
 */
public class AppInfo {
    public String name;
    public String packageName;
    public String iconUrl;
}
