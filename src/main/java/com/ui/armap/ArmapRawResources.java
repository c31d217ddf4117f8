/*
 * Fixed integer ids for the raw resources of the AR map module, one constant per resource name.
 */
package com.ui.armap;

public final class ArmapRawResources {
    public static final int armap_map_door_svg = 2131755009;
    /**
     * Assigned in the static initializer instead of inline, so unlike the other fields it is not a
     * compile-time constant and is read at run time rather than copied into the code that uses it.
     */
    public static final int custom_footprint;
    public static final int sceneform_camera_material = 2131755050;
    public static final int sceneform_default_light_probe = 2131755051;
    public static final int sceneform_face_mesh = 2131755052;
    public static final int sceneform_face_mesh_occluder = 2131755053;
    public static final int sceneform_footprint = 2131755054;
    public static final int sceneform_opaque_colored_material = 2131755055;
    public static final int sceneform_opaque_textured_material = 2131755056;
    public static final int sceneform_plane_material = 2131755057;
    public static final int sceneform_plane_shadow_material = 2131755058;
    public static final int sceneform_transparent_colored_material = 2131755059;
    public static final int sceneform_transparent_textured_material = 2131755060;
    public static final int sceneform_view_renderable = 2131755061;
    public static final int keep_arcore = 2131755047;

    static {
        custom_footprint = 2131755046;
    }
}
