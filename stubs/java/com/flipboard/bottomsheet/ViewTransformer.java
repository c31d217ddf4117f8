/* Stand-in for Flipboard BottomSheet (com.flipboard:bottomsheet-core; not served by the registries reached here).
 * Only the members the armap part calls. */
package com.flipboard.bottomsheet;

import android.view.View;

public interface ViewTransformer {
    void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);

    float getDimAlpha(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);
}
