/*
 * Callback that UnitViewHolder calls with a tapped entry's number.
 */
package app.quiz;

/** Hears a tap on an entry of UnitListAdapter. */
public interface UnitClickListener {
    void onUnitClick(int position);
}
