package binding;

/** Stand-in for the ad SDK's load-callback type, as ActivityCleanup receives it. */
public interface CallbackBinding {
}
