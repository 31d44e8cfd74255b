/*
 * Merges section headers into a wrapped grid adapter. setSections records where each header sits
 * in the combined list, and every count, view type, bind and span query turns a combined position
 * into either a header or the base adapter's own position. Headers take view type 0 and a full
 * row; base items keep their types shifted up by one.
 */
package fenrezo.MomentsNew;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wraps a grid adapter and inserts a full-width header (year and title) before the first item of
 * each section. The base adapter is bound with its own (flat) positions.
 */
public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SECTION_TYPE = 0;

    private final Context mContext;
    private final int mSectionResourceId;
    private final int mYearResourceId;
    private final int mTextResourceId;
    private final RecyclerView.Adapter mBaseAdapter;
    private final SparseArray<Section> mSections = new SparseArray<Section>();

    public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int yearResourceId, int textResourceId,
                                            RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        mContext = context;
        mSectionResourceId = sectionResourceId;
        mYearResourceId = yearResourceId;
        mTextResourceId = textResourceId;
        mBaseAdapter = baseAdapter;

        // The RecyclerView must already have a GridLayoutManager when this is built, or this cast
        // throws; the lookup installed here gives a header every column and an item one.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isSectionHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView year;
        public TextView title;

        public SectionViewHolder(View view, int yearResourceId, int textResourceId) {
            super(view);
            year = (TextView) view.findViewById(yearResourceId);
            title = (TextView) view.findViewById(textResourceId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, mYearResourceId, mTextResourceId);
        } else {
            // Base types were shifted up by one in getItemViewType, so one is taken off here; base
            // types must be zero or more to stay clear of the header type.
            return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).year.setText(mSections.get(position).year);
            ((SectionViewHolder) holder).title.setText(mSections.get(position).title);
        } else {
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot per section: for example 10 items in 3 sections give 13 positions.
        return mBaseAdapter.getItemCount() + mSections.size();
    }

    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;
        CharSequence year;

        public Section(int firstPosition, CharSequence title, CharSequence year) {
            this.firstPosition = firstPosition;
            this.title = title;
            this.year = year;
        }
    }

    /**
     * Sections must be in ascending order of firstPosition.
     */
    public void setSections(Section[] sections) {
        mSections.clear();
        // Offset counts the headers placed so far; each section's combined position is its first
        // item's flat position plus that count. With firstPosition 0 and 3, headers land at 0 and
        // 4, and items 0 to 2 fill positions 1 to 3.
        int offset = 0;
        for (Section section : sections) {
            section.sectionedPosition = section.firstPosition + offset;
            // Ascending firstPosition gives ascending keys for append, and the SparseArray then
            // iterates sections in position order, which sectionedPositionToPosition relies on.
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    /**
     * Subtracts one for each header at or before the given position. With headers at 0 and 4,
     * position 5 passes both and maps to flat item 3; a header position returns NO_POSITION.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        // Only header positions are keys in mSections, so a plain lookup decides.
        return mSections.get(position) != null;
    }
}
