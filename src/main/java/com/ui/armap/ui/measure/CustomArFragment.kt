package com.ui.armap.ui.measure

import com.google.ar.sceneform.ux.ArFragment

/** The AR camera fragment of the measure screen (layout armap_activity_measure, id ux_fragment). */
class CustomArFragment : ArFragment()
