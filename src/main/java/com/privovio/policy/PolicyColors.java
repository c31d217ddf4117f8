package com.privovio.policy;

/**
 * Colour resource ids used by the access policy screens; each is the R.color id of the same name.
 */
public final class PolicyColors {
    public static final int btn_blue = R.color.btn_blue;
    public static final int btn_blue_half = R.color.btn_blue_half;
    public static final int policy_space = R.color.policy_space;
}
