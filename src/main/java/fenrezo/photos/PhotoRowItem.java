package fenrezo.photos;

/** A photo row of the gallery; PhotoActivity declares fields of it but fills the list from Photos. */
public class PhotoRowItem {
}
