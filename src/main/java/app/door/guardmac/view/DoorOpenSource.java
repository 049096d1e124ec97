/*
 * Declares no methods; GuardMacController implements it and passes itself to DoorRemoteImpl.
 */
package app.door.guardmac.view;

public interface DoorOpenSource {
}
