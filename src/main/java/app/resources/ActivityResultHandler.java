package app.resources;

import android.content.Intent;

/**
 * A presenter's lifecycle callbacks, called from its activity's or fragment's own, and the results of
 * the activities it starts.
 */
public interface ActivityResultHandler {

    void onPause();

    void onDestroy();

    void onResume();

    void onCreate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
