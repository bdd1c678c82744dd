package com.daldefen.saxophoneringtones;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class RingtonesScreenTest {

    @Test
    public void startShowsEveryToneWithItsLength() throws Exception {
        Activity activity = Phone.start();
        GridView grid = (GridView) activity.findViewById(R.id.lead_gview_body);
        String[] names = activity.getResources().getStringArray(R.array.list_xml_of_ringtone_names);
        String[] lengths = activity.getResources().getStringArray(R.array.ringtone_duration_list);
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((Button) grid.getChildAt(i).findViewById(R.id.tast_nameitm)).getText().toString());
            assertEquals(lengths[i], ((TextView) grid.getChildAt(i).findViewById(R.id.textDurat)).getText().toString());
        }
    }
}
