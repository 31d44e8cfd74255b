package fenrezo.Settings;

/**
 * Reply of settings (spouse visibility); only the status is read.
 */
public class Setting_wrapper {
    private String status;

    public String getStatus() {
        return status;
    }
}
