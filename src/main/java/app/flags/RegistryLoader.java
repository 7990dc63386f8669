/*
 * load ignores its class argument and returns a newly made FlagRegistry on every call.
 */
package app.flags;

/** Makes the full registry; this app has no generated extensions to put in it. */
final class RegistryLoader {

    private RegistryLoader() {
    }

    static FlagRegistry load(Class<FlagRegistry> type) {
        return new FlagRegistry();
    }
}
