/*
 * Wraps a list of entries in an ArrayAdapter and adds a SectionIndexer, so a list view can
 * fast-scroll by the upper-cased first letter of each entry's value for a chosen field. The
 * constructor computes all section data once, from the list it is given. getSections,
 * getPositionForSection and getSectionForPosition then only read the three arrays, and map
 * requests past the end to the last section.
 */
package org.elbetra.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.util.StringUtils;

final class CategoryIndexAdapter extends ArrayAdapter<Entry> implements SectionIndexer {
    
    /**
     * One section index per list position, parallel to the entry list. sectionLetters and
     * sectionStartPositions are parallel to each other, with one slot per section.
     */
    private int[] sectionForPosition; // contains section index for positions 0.. n
    private Character[] sectionLetters;
    private Integer[] sectionStartPositions;
    
    CategoryIndexAdapter(Context context, int layout, List<Entry> entries, FieldDefinition sortField) {
        super(context, layout, entries);
        
        buildSections(sortField, entries);
    }
    
    /**
     * Opens a new section each time an entry's initial differs from the previous entry's, so
     * letters group only when the list is sorted by sortField. Example: values "apple", "Avocado",
     * "bee", "" give letters A, B, ' ', starts [0, 2, 3] and sectionForPosition [0, 0, 1, 2].
     */
    private void buildSections(FieldDefinition sortField, List<Entry> entries) {
        sectionForPosition = new int[entries.size()];
        List<Integer> sectionStartPositions = new ArrayList<Integer>();
        List<Character> sectionTitles = new ArrayList<Character>();
        // Starts at 0 so the first entry's initial normally differs and opens section 0.
        char currentTitle = 0;
        int currentIndex = -1;
        int currentPos = 0;
        
        for (Entry e : entries) {
            String sortValue = e.getValues().get(sortField);
            
            // Store a space for empty values
            if (StringUtils.isEmpty(sortValue)) {
                sortValue = " ";
            }
            
            // only want the first letter (upper-case)
            char initial = sortValue.charAt(0);
            
            // Strip diacritics
            initial = StringUtils.stripDiacritics(Character.toString(initial)).charAt(0);
            
            char title = Character.toUpperCase(initial);

            if (currentTitle != title) {
                currentTitle = title;
                sectionTitles.add(currentTitle);
                ++currentIndex;
                sectionStartPositions.add(currentPos);
            }
            
            sectionForPosition[currentPos] = currentIndex;
            ++currentPos;
        }
        
        this.sectionLetters = sectionTitles.toArray(new Character[sectionTitles.size()]);
        this.sectionStartPositions = sectionStartPositions.toArray(new Integer[sectionStartPositions.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // clamp section to the last known section
        int count = sectionStartPositions.length;
        int pos = 0;  // count == 0 corner case
        // A section past the end maps to the start of the last section. With no entries at all,
        // the result stays 0.
        if (section >= count) {
            if (count > 0) pos = sectionStartPositions[count - 1];
        } else {
            pos = sectionStartPositions[section];
        }
        return pos;
    }

    @Override
    public int getSectionForPosition(int position) {
        // clamp position to the last known position
        int count = sectionForPosition.length;
        int section = 0;  // count == 0 corner case
        // A position past the end maps to the last entry's section. With no entries, the result
        // stays 0.
        if (position >= count) {
            if (count > 0) section = sectionForPosition[count - 1];
        } else {
            section = sectionForPosition[position];
        }
        return section;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }
}
