package unnamed;

/** Hears whether the device id (cdid) was got, and the cdid. */
public interface CdidListener {
    /**
     * cdid is null when success is false, as the tests expect.
     */
    void onResult(boolean success, String cdid);
}
