package app.resources;

import android.content.Intent;

/**
 * Callbacks for an operation that launches an activity and then handles its result, retry, cancel
 * or dismissal.
 */
public interface ActivityResultHandler {

    void onPrepare();

    void onRetry();

    void onCancel();

    void onDismiss();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
