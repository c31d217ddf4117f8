package com.ui.location.event.door;

/**
 * Event posted on the EventBus; there is no payload, receiving the type itself is the signal.
 */
public class UpdateRemoteViewFrameEvent {
}
