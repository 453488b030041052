/*
 * Rebuilds SortableWord objects from a Parcel by handing the whole Parcel to SortableWord's Parcel
 * constructor, and makes arrays for them.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of SortableWord; type is the creator's code. */
public final class ParcelFactory implements Parcelable.Creator<SortableWord> {
    public final int type;

    public ParcelFactory(int type) {
        this.type = type;
    }

    @Override
    public SortableWord createFromParcel(Parcel in) {
        return new SortableWord(in);
    }

    @Override
    public SortableWord[] newArray(int size) {
        // The array's slots all start null, as Parcelable.Creator expects of newArray.
        return new SortableWord[size];
    }
}
