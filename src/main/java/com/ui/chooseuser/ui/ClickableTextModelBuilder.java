package com.ui.chooseuser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The builder of the chooser's section rows ("By Group" / "By User"; SelectNavItemModel). */
public interface ClickableTextModelBuilder {

  ClickableTextModelBuilder setText(CharSequence text);

  ClickableTextModelBuilder setTextString(String textString);

  ClickableTextModelBuilder setClickAction(Function0<Unit> onClick);

  ClickableTextModelBuilder setEnabled(boolean checked);
}
