/*
 * Shows past officer and committee rosters as an expandable list grouped by term year. onCreate
 * binds the views through ButterKnife and picks a toolbar title from the "type" intent extra.
 * GetYear then builds fifteen Year groups, newest first, each wrapping the one-entry list returned
 * by the matching GetMemberList method, and hands them to a MemExpandablelistAdapter. The roster
 * text is hard-coded, and several people in one role are joined by newline characters. Three
 * nested classes define a separate fixed two-level expandable list whose rows hold only
 * placeholder text.
 */
package fenrezo.Members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.util.ArrayList;

import fenrezo.Menu;

public class MemberlistActivity extends AppCompatActivity {

    /**
     * GetYear appends to this list. The local of the same name in onCreate receives this same
     * object back, so both names refer to one list.
     */
    ArrayList<Year> yearList = new ArrayList<>();
    MemExpandablelistAdapter adapter;
    /**
     * Holds the "type" extra. It stays null when the launching intent has no extras or no such
     * key.
     */
    String type;
    @Bind(R.id.list_member)
    ExpandableListView list_member;
    @Bind(R.id.list_history)
    ListView list_history;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberlist);
        // Must follow setContentView because the bound views are looked up in the inflated layout.
        // txt_title is dereferenced just below, so it must already be bound.
        ButterKnife.bind(this);

        // getExtras returns null when the intent carried no extras, hence the check before reading
        // "type".
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
        }

        // Both "directors" and a missing type give "Past Committee", and "history" gives
        // "History". Any other non-null value leaves the title text that the layout itself sets.
        if(type != null) {
            if (type.equals("directors")) {
                txt_title.setText("Past Committee");
            } else if (type.equals("history")) {
                txt_title.setText("History");
            }
        }
        else        txt_title.setText("Past Committee");

        GetMemberList2017();
        GetMemberList2016();
        GetMemberList2015();
        GetMemberList2014();
        GetMemberList2013();
        GetMemberList2012();
        GetMemberList2011();
        GetMemberList2010();
        GetMemberList2009();
        GetMemberList2008();
        GetMemberList2007();
        GetMemberList2006();
        GetMemberList2005();
        GetMemberList2004();
        GetMemberList2003();

        // The result has fifteen Year entries, from "2017-2018" down to "2003 - 2004", in the
        // order GetYear adds them.
        ArrayList<Year> yearList = GetYear();
        adapter = new MemExpandablelistAdapter(MemberlistActivity.this, yearList);
        adapter.notifyDataSetChanged();
        // From here on the list draws its groups and rows through the MemExpandablelistAdapter.
        list_member.setAdapter(adapter);

        // Calls collapseGroup once for each group index the adapter reports, starting at 0, so the
        // screen opens with every year header closed.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            list_member.collapseGroup(i);

    }


    /**
     * Builds one Year per term by pairing a label with that term's roster list. Because it appends
     * to the field rather than to a new list, each call adds fifteen more entries: a second call
     * would return a list of thirty, with every term listed twice. The labels are passed on
     * exactly as written. The first two have no spaces around the hyphen and the rest use " - ",
     * so any code that matches them by text must use the same form.
     */
    public ArrayList<Year> GetYear() {

        Year yr = new Year();
        yr.setYear("2017-2018");
        yr.setMemberlists(GetMemberList2017());
        yearList.add(yr);

        Year yr1 = new Year();
        yr1.setYear("2016-2017");
        yr1.setMemberlists(GetMemberList2016());
        yearList.add(yr1);

        Year yr2 = new Year();
        yr2.setYear("2015 - 2016");
        yr2.setMemberlists(GetMemberList2015());
        yearList.add(yr2);

        Year yr22 = new Year();
        yr22.setYear("2014 - 2015");
        yr22.setMemberlists(GetMemberList2014());
        yearList.add(yr22);

        Year yr3 = new Year();
        yr3.setYear("2013 - 2014");
        yr3.setMemberlists(GetMemberList2013());
        yearList.add(yr3);

        Year yr4 = new Year();
        yr4.setYear("2012 - 2013");
        yr4.setMemberlists(GetMemberList2012());
        yearList.add(yr4);

        Year yr5 = new Year();
        yr5.setYear("2011 - 2012");
        yr5.setMemberlists(GetMemberList2011());
        yearList.add(yr5);

        Year yr6 = new Year();
        yr6.setYear("2010 - 2011");
        yr6.setMemberlists(GetMemberList2010());
        yearList.add(yr6);

        Year yr7 = new Year();
        yr7.setYear("2009 - 2010");
        yr7.setMemberlists(GetMemberList2009());
        yearList.add(yr7);

        Year yr8 = new Year();
        yr8.setYear("2008 - 2009");
        yr8.setMemberlists(GetMemberList2008());
        yearList.add(yr8);

        Year yr9 = new Year();
        yr9.setYear("2007 - 2008");
        yr9.setMemberlists(GetMemberList2007());
        yearList.add(yr9);

        Year yr10 = new Year();
        yr10.setYear("2006 - 2007");
        yr10.setMemberlists(GetMemberList2006());
        yearList.add(yr10);

        Year yr11 = new Year();
        yr11.setYear("2005 - 2006");
        yr11.setMemberlists(GetMemberList2005());
        yearList.add(yr11);

        Year yr12 = new Year();
        yr12.setYear("2004 - 2005");
        yr12.setMemberlists(GetMemberList2004());
        yearList.add(yr12);

        Year yr13 = new Year();
        yr13.setYear("2003 - 2004");
        yr13.setMemberlists(GetMemberList2003());
        yearList.add(yr13);

        return yearList;

    }



    /**
     * Returns a list holding exactly one Memberlist for the 2017-2018 term. Multi-person roles are
     * single strings with "\n" between names, so a widget showing one of them renders one name per
     * line. An empty string marks a role that had no entry that term. The other GetMemberList
     * methods follow this same shape.
     */
    public ArrayList<Memberlist> GetMemberList2017() {
        ArrayList<Memberlist> results = new ArrayList<>();

        Memberlist sr = new Memberlist();
        sr.setYear("2017-2018");
        sr.setPresident("Adam Archer");
        sr.setSecretary("Brian Archer\nCarl Bramley");
        sr.setTreaserer("Dennis S. Archer");
        sr.setBOD("Dennis G. Archer\nEdgar Colton\nFelix Dunmore\nGordon Archer\nHarold Ellery\nIvan Fenwyck\nJasper Archer\nKeith Archer\nLeon Garrow\nMartin Archer\n Neil Hollis\nOscar Ingram\nPeter Jarvis");
        sr.setLadiesWingBOD("Paula Bramley\nRachel Archer\nSarah Kendrick\nTessa Archer\nUrsula Archer\nVera Archer");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");
        results.add(sr);
        return results;
    }

    /**
     * The first Memberlist created here is never filled or added; only sr1 goes into the
     * one-element result.
     */
    public ArrayList<Memberlist> GetMemberList2016() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        Memberlist sr1 = new Memberlist();
        sr1.setYear("2016-2017");
        sr1.setPresident("Walter Kendrick");
        sr1.setSecretary("Adam Archer\nCarl Bramley");
        sr1.setTreaserer("Dennis S. Archer");
        sr1.setBOD("Brian Archer\nDennis G. Archer\nEdgar Colton\nFelix Dunmore\nGordon Archer\nHarold Ellery\nIvan Fenwyck\nJasper Archer\nKeith Archer\nLeon Garrow\nMartin Archer");
        sr1.setLadiesWingBOD("Paula Bramley\nRachel Archer\nSarah Kendrick\nTessa Archer\nUrsula Archer");
        sr1.setAdvicoryComitee("");
        sr1.setProgramComitee("");
        sr1.setFoodComitee("");
        results.add(sr1);
        return results;

    }


    /**
     * From here on, each method creates sr twice and keeps only the second object, which is the
     * one filled and added to the list.
     */
    public ArrayList<Memberlist> GetMemberList2015() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2015-2016");
        sr.setPresident("Walter Kendrick");
        sr.setSecretary("Adam Archer\nCarl Bramley");
        sr.setTreaserer("Dennis S. Archer");
        sr.setBOD("Dennis G. Archer\nEdgar Colton\nFelix Dunmore\nGordon Archer\nHarold Ellery\nIvan Fenwyck\nJasper Archer\nKeith Archer\nLeon Garrow\nMartin Archer");
        sr.setLadiesWingBOD("Paula Bramley\nRachel Archer\nSarah Kendrick\nTessa Archer\nUrsula Archer");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");
        results.add(sr);
        return results;

    }


    /**
     * Some names here repeat a person from the two later terms with a different spelling. Any code
     * that compares names as text will treat them as different people.
     */
    public ArrayList<Memberlist> GetMemberList2014() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2014-2015");
        sr.setPresident("Xavier Colton");
        sr.setSecretary("Walter Kendrick\nCarl Bramley ");
        sr.setTreaserer("Brian Archer");
        sr.setBOD("Adam Archer\nJasper Archer\nIvan Fenwick\nDennis G. Archer\nDennis S. Archer\nFelix Dunmore\nGorden Archer\nEdgar Colton\nHarold Ellery");
        sr.setLadiesWingBOD("Yvonne Colton\nSarah Kendrick\nUrsula Archer\nRachel Archer");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");
        results.add(sr);
        return results;

    }


    public ArrayList<Memberlist> GetMemberList2013() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2013-2014");
        sr.setPresident("Xavier Colton");
        sr.setSecretary("Walter Kendrick\nCarl Bramley ");
        sr.setTreaserer("Brian Archer");
        sr.setBOD("Adam Archer\nDennis S. Archer\nZachary Ingram\nJasper Archer\nAlbert Fenwick\nIvan Fenwick\nDennis G. Archer\nFelix Dunmore\nGorden Archer\nEdgar Colton");
        sr.setLadiesWingBOD("Yvonne Colton\nSarah Kendrick\nUrsula Archer\nRachel Archer\nBella Ingram\nPaula Bramley");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");
        results.add(sr);
        return results;
    }


    /**
     * The BOD string contains "\n\n", which yields an empty line between two names when the text
     * is split or shown line by line.
     */
    public ArrayList<Memberlist> GetMemberList2012() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2012-2013");
        sr.setPresident("Peter Jarvis");
        sr.setSecretary("Brian Archer");
        sr.setTreaserer("Xavier Colton");
        sr.setBOD("Jasper Archer\nAlbert Fenwick\nAdam Archer\nZachary Ingram\nDennis Archer\nCarl Bramley\n\nWalter  Kendrick\nDennis S. Archer\nFelix Dunmore\nIvon Fenwick\nCalvin Orwin");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Douglas Lowell\nErnest Marsden\nFrank Colton\nGeorge Norcott");
        sr.setProgramComitee("");
        sr.setFoodComitee("");

        results.add(sr);
        return results;
    }


    /**
     * LadiesWingBOD, ProgramComitee and FoodComitee are empty for this term, while AdvicoryComitee
     * carries four names.
     */
    public ArrayList<Memberlist> GetMemberList2011() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2011-2012");
        sr.setPresident("Peter Jarvis");
        sr.setSecretary("Brian Archer");
        sr.setTreaserer("Xavier Colton");
        sr.setBOD("Jasper Archer\nAlbert Fenwick\nAdam Archer\nZachary Ingram\nHenry Lowell\nDennis Archer\nIsaac Pembry\nCarl Bramley\nJerome Quarles");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Douglas Lowell\nErnest Marsden\nFrank Colton\nGeorge Norcott");
        sr.setProgramComitee("");
        sr.setFoodComitee("");
        results.add(sr);

        return results;


    }


    /**
     * Board and advisory roles are empty here. This term lists three names under the treasurer
     * role, plus program and food committees.
     */
    public ArrayList<Memberlist> GetMemberList2010() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2010-2011");
        sr.setPresident("Frank Colton");
        sr.setSecretary("Peter Jarvis");
        sr.setTreaserer("Henry Lowell\nKevin Rowan\nBrian Archer");
        sr.setBOD("");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("Ernest Bramley\nDouglas Lowell\nGeorge Norcott\nErnest Marsden\nJasper Archer\nAdam Archer");
        sr.setFoodComitee("Albert Fenwick\nXavier Colton\nZachary Ingram\nJerome Quarles");

        results.add(sr);
        return results;
    }


    /**
     * Apart from the year string, every field matches the 2010-2011 entry.
     */
    public ArrayList<Memberlist> GetMemberList2009(){

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2009-2010");
        sr.setPresident("Frank Colton");
        sr.setSecretary("Peter Jarvis");
        sr.setTreaserer("Henry Lowell\nKevin Rowan\nBrian Archer");
        sr.setBOD("");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("Ernest Bramley\nDouglas Lowell\nGeorge Norcott\nErnest Marsden\nJasper Archer\nAdam Archer");
        sr.setFoodComitee("Albert Fenwick\nXavier Colton\nZachary Ingram\nJerome Quarles");

        results.add(sr);

        return results;

    }

    /**
     * Returns the 2008-2009 roster with a single treasurer, a ten-name board and a two-name
     * advisory committee.
     */
    public ArrayList<Memberlist> GetMemberList2008() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();


        sr = new Memberlist();
        sr.setYear("2008-2009");
        sr.setPresident("Ernest Marsden");
        sr.setSecretary("Peter Jarvis");
        sr.setTreaserer("Jerome Quarles");
        sr.setBOD("Douglas Selwyn\nFrank Colton\nKevin Rowan\nJasper Archer\nAlbert Fenwick\nBrian Archer\nAdam Archer\nZachary Ingram\nXavier Colton\nHenry Lowell");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Douglas Lowell\nGeorge Norcott");
        sr.setProgramComitee("");
        sr.setFoodComitee("");

        results.add(sr);
        return results;
    }


    public ArrayList<Memberlist> GetMemberList2007() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2007-2008");
        sr.setPresident("Ernest Marsden");
        sr.setSecretary("Peter Jarvis");
        sr.setTreaserer("Kevin Rowan");
        sr.setBOD("Douglas Selwyn\nFrank Colton\nLionel Bramley\nJasper Archer\nAlbert Fenwick\nMilo Lowell\nBrian Archer\nAdam Archer\nJerome Quarles\nZachary Ingram\nXavier Colton\nNathan Pembry\nGorden Bramley\nOwen Pembry");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Douglas Lowell\nGeorge Norcott");
        sr.setProgramComitee("");
        sr.setFoodComitee("");

        results.add(sr);

        return results;

    }


    /**
     * Only the officer and board roles are filled for this term. The four committee and
     * ladies-wing roles are empty strings.
     */
    public ArrayList<Memberlist> GetMemberList2006() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2006-2007");
        sr.setPresident("George Norcott");
        sr.setSecretary("Harold Upton");
        sr.setTreaserer("Douglas Archer");
        sr.setBOD("Jasper Archer\nKevin Rowan\nFrank Colton\nAlbert Fenwick\nMilon Lowell\nPhilip Thorne\nJerome Quarles");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");

        results.add(sr);

        return results;

    }


    public ArrayList<Memberlist> GetMemberList2005() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2005-2006");
        sr.setPresident("George Norcott");
        sr.setSecretary("Harold Upton");
        sr.setTreaserer("Douglas Selwyn");
        sr.setBOD("Jasper Archer\nKevin Rowan\nFrank Colton\nAlbert Fenwick\nLionel Bramley\nMilon Lowell\nQuentin Pembry\nDouglas Archer\nBrian Archer\nPhilip Thorne\nAdam Archer\nJerome Quarles\nRoland Pembry");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("");
        sr.setProgramComitee("");
        sr.setFoodComitee("");

        results.add(sr);

        return results;

    }


    /**
     * Secretary is empty for this term. Both the advisory and program committees are filled.
     */
    public ArrayList<Memberlist> GetMemberList2004() {

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2004-2005");
        sr.setPresident("Douglas Lowell ");
        sr.setSecretary("");
        sr.setTreaserer("Douglas Selwyn");
        sr.setBOD("Frank Colton\nAlbert Fenwick\nBrian Archer\nMilo Lowell\nPhilip Thorne");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Ernest Bramley\nKevin Rowan\nDouglas Archer\nErnest Marsden\nQuentin Pembry");
        sr.setProgramComitee("Jasper Archer\nLionel Bramley\nGeorge Norcott\nHarold Upton\nStella Archer");
        sr.setFoodComitee("");

        results.add(sr);

        return results;

    }

    /**
     * The oldest term. Secretary and treasurer are both empty, so only the president, board and
     * two committees carry names.
     */
    public ArrayList<Memberlist> GetMemberList2003(){

        Memberlist sr = new Memberlist();
        ArrayList<Memberlist> results = new ArrayList<>();

        sr = new Memberlist();
        sr.setYear("2003-2004");
        sr.setPresident("Douglas Lowell ");
        sr.setSecretary("");
        sr.setTreaserer("");
        sr.setBOD("Frank Colton\nAlbert Fenwick\nBrian Archer\nMilo Lowell");
        sr.setLadiesWingBOD("");
        sr.setAdvicoryComitee("Ernest Bramley\nDouglas Selwyn\nKevin Rowan\nDouglas Archer\nErnest Marsden\nQuentin Pembry\nRolando Pembry");
        sr.setProgramComitee("Jasper Archer\nLionel Bramley\nGeorge Norcott\nTrevor Archer");
        sr.setFoodComitee("");

        results.add(sr);

        return results;

    }




    /**
     * Hands off to the activity's standard back handling, the same path the system Back key takes.
     */
    @OnClick(R.id.arrow)
    public void back(){
        super.onBackPressed();
    }


    /**
     * Runs the normal back handling, then opens the Menu activity. The final finish() makes sure
     * this activity closes even when back handling did not already end it.
     */
    @OnClick(R.id.home_icon)
    public void home(){
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(),Menu.class);
        startActivity(i);
        finish();
    }



    /**
     * Adapter for the outer level of a fixed two-level list: 5 groups of 3 children each. Every
     * child row is itself a nested expandable list driven by a SecondLevelAdapter. The content
     * does not depend on any field of the activity.
     */
    public class ParentLevel extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() {
            return 5;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Group and child objects are simply their positions boxed as Integer; no data sits
            // behind them.
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The ids are the positions themselves. BaseExpandableListAdapter packs the group id
            // together with the child id, so child (2,1) and child (0,1) still get different
            // combined ids even though getChildId returns 1 for both.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // convertView is not reused, so every call builds a new TextView for the group header.
            // The colour and padding values here apply only to the outer headers.
            TextView tv = new TextView(MemberlistActivity.this);
            tv.setText("->FirstLevel");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setBackgroundColor(Color.BLUE);
            tv.setPadding(10, 7, 7, 7);
            return tv;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Each child row is a new nested list with its own new adapter. The nested list's
            // state, such as which group is open, belongs to that view instance alone.
            CustExpListview SecondLevelexplv = new CustExpListview(MemberlistActivity.this);
            SecondLevelAdapter sla = new SecondLevelAdapter();
            SecondLevelexplv.setAdapter(sla);
            // Passing null removes the nested list's expand and collapse indicator icon.
            SecondLevelexplv.setGroupIndicator(null);
            return SecondLevelexplv;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Marks the outer list's child rows as not selectable. Touches inside each row are
            // therefore left to the nested list it holds.
            return false;
        }
    }


    /**
     * An ExpandableListView that ignores the size its parent offers and measures itself against
     * fixed upper bounds. Without this, a scrolling list placed inside another list row can be
     * measured too small to show its items.
     */
    public class CustExpListview extends ExpandableListView {
        int intGroupPosition, intChildPosition, intGroupid;

        public CustExpListview(Context context) {
            super(context);
        }

        // Caps the nested list at 960x600
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // AT_MOST lets the list be smaller than the bound but never larger. For example, if
            // the parent offers exactly 1080 px of width, the nested list still measures within
            // 960 px, and within 600 px of height whatever the parent allows.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(960, MeasureSpec.AT_MOST);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Adapter for each nested list: a single group header with 5 child rows. Like the outer
     * adapter, it returns positions as items and ids.
     */
    public class SecondLevelAdapter extends BaseExpandableListAdapter{

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView tv = new TextView(MemberlistActivity.this);
            tv.setText("child");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setPadding(15, 5, 5, 5);
            tv.setBackgroundColor(Color.YELLOW);
            // AbsListView.LayoutParams is used because the row's parent is the nested list itself.
            // Fill-parent sizing lets each child row take the full width of that list.
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                    AbsListView.LayoutParams.FILL_PARENT));
            return tv;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group has the same 5 children, whatever groupPosition is passed.
            return 5;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            // Exactly one group, so groupPosition is always 0 in calls from the nested list.
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Builds a new header view on each call. Its larger left padding than the outer header
         * sets the second level visually in from the first.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView tv = new TextView(MemberlistActivity.this);
            tv.setText("-->Second Level");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setPadding(12, 7, 7, 7);
            tv.setBackgroundColor(Color.RED);
            return tv;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Unlike the outer adapter, this one reports its children as selectable, so the nested
            // list treats its child rows as clickable items.
            return true;
        }
    }

}
