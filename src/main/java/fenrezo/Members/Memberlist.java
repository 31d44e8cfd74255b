/*
 * Holds one year's office holders and committee names as nine public string fields, each with a
 * getter and setter. Every field starts as an empty string, so an entry nobody has filled reads as
 * blank text instead of null. The fields are public, so callers may read them directly as well as
 * through the accessors.
 */
package fenrezo.Members;

public class Memberlist {

    /**
     * Defaults are empty strings, not null; a setter passed null still replaces them.
     */
    public String Year="";
    public String President="";
    public String Secretary="";
    public String Treaserer="";
    public String BOD="";

    public String getLadiesWingBOD() {
        return LadiesWingBOD;
    }

    public void setLadiesWingBOD(String ladiesWingBOD) {
        LadiesWingBOD = ladiesWingBOD;
    }

    public String getAdvicoryComitee() {
        return AdvicoryComitee;
    }

    public void setAdvicoryComitee(String advicoryComitee) {
        AdvicoryComitee = advicoryComitee;
    }

    public String getProgramComitee() {
        return ProgramComitee;
    }

    public void setProgramComitee(String programComitee) {
        ProgramComitee = programComitee;
    }

    public String getFoodComitee() {
        return FoodComitee;
    }

    public void setFoodComitee(String foodComitee) {
        FoodComitee = foodComitee;
    }

    /**
     * These initializers run at construction like the ones above, so their position after the
     * accessors makes no difference.
     */
    public String LadiesWingBOD="";
    public String AdvicoryComitee="";
    public String ProgramComitee="";
    public String FoodComitee="";

    public String getYear() {


        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getPresident() {
        return President;
    }

    public void setPresident(String president) {
        President = president;
    }

    public String getSecretary() {
        return Secretary;
    }

    public void setSecretary(String secretary) {
        Secretary = secretary;
    }

    public String getTreaserer() {
        return Treaserer;
    }

    public void setTreaserer(String treaserer) {
        Treaserer = treaserer;
    }



    public String getBOD() {
        return BOD;
    }

    /**
     * The this prefix is required here because the parameter has the same name as the field and
     * would otherwise assign to itself.
     */
    public void setBOD(String BOD) {
        this.BOD = BOD;
    }

}
