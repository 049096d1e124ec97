package app.client.core.event.door;

/**
 * Posted when the user adds a door to or removes one from the common-use doors, so the
 * remote-open list rebuilds its common-use part.
 */
public class RefreshCommonUseAuthDoorEvent {
}
