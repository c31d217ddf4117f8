/* Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite, not served by Maven Central): the members the app calls. No camera or decoder: a decoded text is handed in through onResult. */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scanner's frame over the camera preview. */
public class ViewfinderView extends View {
    public ViewfinderView(Context context) { super(context); }
    public ViewfinderView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
