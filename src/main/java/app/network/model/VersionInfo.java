/*
 * Answer with an empty data type, so only ecode and emsg carry information.
 */
package app.network.model;

public class VersionInfo extends VckResponse<VersionInfo.Data> {
    public static class Data {
    }
}
