/*
 * A word with level, rank, kind and count that can be sorted alphabetically and sent through a
 * Parcel. Ordering uses only the word, while equality uses word, level, rank and kind. The parcel
 * constructor must read fields in the same order writeToParcel writes them, with kind stored as a
 * name through CodeConverter.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.Locale;

public final class SortableWord implements Parcelable, Comparable {

    public final String word;
    public final int level, rank, kind;
    /**
     * The main constructor does not set this, so it starts at 0; it goes through the parcel but
     * equals ignores it.
     */
    public int count;

    public SortableWord(int level, int rank, int kind, String word) {
        this.word = word;
        this.level = level;
        this.rank = rank;
        this.kind = kind;

    }

    @Override
    public int compareTo(Object object) {
        SortableWord otherWord = (SortableWord)object;
        // Lower-cased words are compared with an English collator, so two words differing only in
        // case compare as 0 while equals still tells them apart.
        return Collator.getInstance(Locale.ENGLISH)
                .compare(word.toLowerCase(Locale.ENGLISH),
                        otherWord.word.toLowerCase(Locale.ENGLISH));
    }

    public SortableWord(Parcel in) {
        this.word = in.readString();
        this.level = in.readInt();
        this.rank = in.readInt();
        this.kind = CodeConverter.fromName(in.readString());
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (SortableWord.class != object.getClass())
            return false;
        SortableWord another = (SortableWord)object;
        if (rank != another.rank)
            return false;
        if (kind != another.kind)
            return false;
        if (level != another.level)
            return false;
        if (!word.equals(another.word))
            return false;
        return true;
    }

    /* This method always returns zero. */
    @Override
    public int hashCode() {
        // Equal words must share a hash code, and a constant meets that for any fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(word);
        out.writeInt(level);
        out.writeInt(rank);
        out.writeString(CodeConverter.toName(kind));
        out.writeInt(count);
    }

    public static final Parcelable.Creator<SortableWord> CREATOR =
            new ParcelFactory(26);
}
