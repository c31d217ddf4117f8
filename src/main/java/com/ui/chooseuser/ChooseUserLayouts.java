package com.ui.chooseuser;

/** The chooser's layout ids by name (R.layout of the generated R). */
public final class ChooseUserLayouts {
    public static final int cu_fragment_choose_user_main = R.layout.cu_fragment_choose_user_main;

    private ChooseUserLayouts() {
    }
}
