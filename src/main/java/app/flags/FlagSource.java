package app.flags;

/** Where a flag's values come from. */
interface FlagSource {
}
