package com.privovio.basebusiness.startup;

/**
 * Interface for upload the cached statistics to the server in batch mode.
 */

public interface Uploader {
    /**
     * Status of the uploading.
     */
    enum CheckStatus {
        /**
         * Upload succeeded.
         */
        SUCCESS,

        /**
         * Need run {@link Uploader#check()} method later.
         */
        NEED_CHECK_LATER,
    }

    /**
     * Configure the uploader with given config.
     *
     * @param config stat config
     */
    void configure(StatConfig config);

    /**
     * Run in the upload thread. Check if the statistics should be uploaded to the server.
     *
     * @return status of the uploading
     */
    CheckStatus check();
}
