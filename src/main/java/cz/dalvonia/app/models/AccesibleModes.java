package cz.dalvonia.app.models;

//Informace o přístupnosti přestupního bodu pro vozíčkáře
public class AccesibleModes {

    /**
     * Values of the wheelchair access status; 0 means the status is not known.
     */
    public static final int WHEELCHAIR_STATUS_UNKNOWN = 0;
    public static final int WHEELCHAIR_STATUS_AVAILABLE = 1;
    public static final int WHEELCHAIR_STATUS_NONAVAILABLE = 2;
}
