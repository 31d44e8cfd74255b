/*
 * Holds a year label and its member lists as a plain bean; the label starts empty and the list
 * stays null until set.
 */
package fenrezo.Members;

import java.util.List;

public class Year {
    public String Year="";
    public List<Memberlist> memberlists=null;
    public Year() {
    }
    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    public List<Memberlist> getMemberlists() {
     return memberlists;
    }

    public void setMemberlists(List<Memberlist> memberlists) {
        this.memberlists = memberlists;
    }
}
