/*
 * Plain data with public fields and no behaviour; the tests store usageLimit as text such as
 * "1:30" and read alertType back as "1".
 */
package app.model.settings;

/**
 * One app's usage limit, a row of AppUsageTrack; UsageDao puts each field in its own column.
 */
public class NotifySettings {

    public String packageName;
    public String usage;
    public String usageLimit;
    public int frequency;
    public int frequencyLimit;
    public String date;
    public int usageOrFrequency;
    public int alertType;
    public int notifyFlag;
}
