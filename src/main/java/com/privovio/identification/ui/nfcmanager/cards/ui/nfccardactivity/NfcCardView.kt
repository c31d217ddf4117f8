/*
 * A view contract that only carries the LifecycleMarker type.
 */
package com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity

import app.resources.LifecycleMarker

interface NfcCardView : LifecycleMarker
