/*
 * Holds one sensor reading as text, one field for each CSV column plus two fields set by the
 * producer app, and carries it between the CSV reader, Kafka and Jackson. build fills the 23
 * column fields by position and copy duplicates all 25 fields. The getters and setters give
 * Jackson its JSON property names and let it fill a new instance through the implicit no-argument
 * constructor. A new field must be added to build, copy, toString and the accessors to travel end
 * to end.
 */
package edu.cynovia.kafka.model;

public class RecordData {

    /**
     * Column 0, which RecordDataApp also uses to build each Kafka record key from its text before
     * the first dot.
     */
    private String dataTime;

    /**
     * Values stay as the raw CSV text and are never parsed to numbers, so an empty column is an
     * empty string, not zero; acceleration takes columns 1 to 3.
     */
    private String accelX;
    private String accelY;
    private String accelZ;

    /**
     * Columns 4 to 6.
     */
    private String roll;
    private String pitch;
    private String yaw;

    /**
     * Columns 7 to 9; gravAccX also carries the end-of-file marker text on the final record
     * RecordDataApp sends, so it is not always a number.
     */
    private String gravAccX;
    private String gravAccY;
    private String gravAccZ;

    /**
     * Columns 10 to 12.
     */
    private String userAccX;
    private String userAccY;
    private String userAccZ;

    /**
     * Columns 13 to 15.
     */
    private String rotRateX;
    private String rotRateY;
    private String rotRateZ;

    /**
     * Columns 16 to 18.
     */
    private String magHeading;
    private String trueHeading;
    private String headingAccuracy;

    /**
     * Columns 19 to 22, the last ones build reads.
     */
    private String latitude;
    private String longitude;
    private String locAccuracy;
    private String altitude;

    /**
     * build leaves this null; RecordDataApp sets it to the local time each line is read, as
     * ISO-8601 text.
     */
    private String kafkaReadDateTime;

    /**
     * build leaves this null; RecordDataApp fills it from dataTime and uses it as the Kafka record
     * key.
     */
    private String idTime;

    /**
     * Jackson derives each JSON property name from these accessor names, so renaming getDataTime
     * renames the dataTime property on the wire, and the matching setter is what lets the
     * deserializer read it back.
     */
    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getAccelX() {
        return accelX;
    }

    public void setAccelX(String accelX) {
        this.accelX = accelX;
    }

    public String getAccelY() {
        return accelY;
    }

    public void setAccelY(String accelY) {
        this.accelY = accelY;
    }

    public String getAccelZ() {
        return accelZ;
    }

    public void setAccelZ(String accelZ) {
        this.accelZ = accelZ;
    }

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getYaw() {
        return yaw;
    }

    public void setYaw(String yaw) {
        this.yaw = yaw;
    }

    public String getGravAccX() {
        return gravAccX;
    }

    /**
     * RecordDataApp calls this on the copy of the last record to write the end marker.
     */
    public void setGravAccX(String gravAccX) {
        this.gravAccX = gravAccX;
    }

    public String getGravAccY() {
        return gravAccY;
    }

    public void setGravAccY(String gravAccY) {
        this.gravAccY = gravAccY;
    }

    public String getGravAccZ() {
        return gravAccZ;
    }

    public void setGravAccZ(String gravAccZ) {
        this.gravAccZ = gravAccZ;
    }

    public String getUserAccX() {
        return userAccX;
    }

    public void setUserAccX(String userAccX) {
        this.userAccX = userAccX;
    }

    public String getUserAccY() {
        return userAccY;
    }

    public void setUserAccY(String userAccY) {
        this.userAccY = userAccY;
    }

    public String getUserAccZ() {
        return userAccZ;
    }

    public void setUserAccZ(String userAccZ) {
        this.userAccZ = userAccZ;
    }

    public String getRotRateX() {
        return rotRateX;
    }

    public void setRotRateX(String rotRateX) {
        this.rotRateX = rotRateX;
    }

    public String getRotRateY() {
        return rotRateY;
    }

    public void setRotRateY(String rotRateY) {
        this.rotRateY = rotRateY;
    }

    public String getRotRateZ() {
        return rotRateZ;
    }

    public void setRotRateZ(String rotRateZ) {
        this.rotRateZ = rotRateZ;
    }

    public String getMagHeading() {
        return magHeading;
    }

    public void setMagHeading(String magHeading) {
        this.magHeading = magHeading;
    }

    public String getTrueHeading() {
        return trueHeading;
    }

    public void setTrueHeading(String trueHeading) {
        this.trueHeading = trueHeading;
    }

    public String getHeadingAccuracy() {
        return headingAccuracy;
    }

    public void setHeadingAccuracy(String headingAccuracy) {
        this.headingAccuracy = headingAccuracy;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocAccuracy() {
        return locAccuracy;
    }

    public void setLocAccuracy(String locAccuracy) {
        this.locAccuracy = locAccuracy;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getKafkaReadDateTime() {
        return kafkaReadDateTime;
    }

    /**
     * Called once for each line, before the record is keyed and sent.
     */
    public void setKafkaReadDateTime(String kafkaReadDateTime) {
        this.kafkaReadDateTime = kafkaReadDateTime;
    }

    public String getIdTime() {
        return idTime;
    }

    /**
     * The value set here becomes the Kafka key in RecordDataApp.
     */
    public void setIdTime(String idTime) {
        this.idTime = idTime;
    }

    /**
     * Maps exactly 23 columns by position, in the order of the assignments below. The position is
     * the only link to the header, so any column order change must be mirrored here. Extra columns
     * are ignored. Fewer than 23 throw ArrayIndexOutOfBoundsException. Empty columns, trailing ones
     * too when the row is split with a limit of -1, are kept as empty strings.
     */
    public static RecordData build(String[] strings) {
        // Starts with every field null; kafkaReadDateTime and idTime stay null until the caller
        // sets them.
        RecordData recordData = new RecordData();

        // pos advances after each read, so the assignment order below is the column order: index 0
        // is dataTime and index 22 is altitude.
        int pos = 0;
        recordData.dataTime = strings[pos++];

        recordData.accelX = strings[pos++];
        recordData.accelY = strings[pos++];
        recordData.accelZ = strings[pos++];

        recordData.roll = strings[pos++];
        recordData.pitch = strings[pos++];
        recordData.yaw = strings[pos++];

        recordData.gravAccX = strings[pos++];
        recordData.gravAccY = strings[pos++];
        recordData.gravAccZ = strings[pos++];

        recordData.userAccX = strings[pos++];
        recordData.userAccY = strings[pos++];
        recordData.userAccZ = strings[pos++];

        recordData.rotRateX = strings[pos++];
        recordData.rotRateY = strings[pos++];
        recordData.rotRateZ = strings[pos++];

        recordData.magHeading = strings[pos++];
        recordData.trueHeading = strings[pos++];
        recordData.headingAccuracy = strings[pos++];

        recordData.latitude = strings[pos++];
        recordData.longitude = strings[pos++];
        recordData.locAccuracy = strings[pos++];
        // The last column, index 22, is read without advancing pos; any columns after it are
        // ignored.
        recordData.altitude = strings[pos];
        return recordData;
    }

    public RecordData copy() {
        // Copies field by field through the accessors; Strings are immutable, so changing a field
        // on the copy leaves this record unchanged.
        RecordData recordData = new RecordData();
        recordData.setDataTime(this.getDataTime());

        recordData.setAccelX(this.getAccelX());
        recordData.setAccelY(this.getAccelY());
        recordData.setAccelZ(this.getAccelZ());

        recordData.setRoll(this.getRoll());
        recordData.setPitch(this.getPitch());
        recordData.setYaw(this.getYaw());

        recordData.setGravAccX(this.getGravAccX());
        recordData.setGravAccY(this.getGravAccY());
        recordData.setGravAccZ(this.getGravAccZ());

        recordData.setUserAccX(this.getUserAccX());
        recordData.setUserAccY(this.getUserAccY());
        recordData.setUserAccZ(this.getUserAccZ());

        recordData.setRotRateX(this.getRotRateX());
        recordData.setRotRateY(this.getRotRateY());
        recordData.setRotRateZ(this.getRotRateZ());

        recordData.setMagHeading(this.getMagHeading());
        recordData.setTrueHeading(this.getTrueHeading());
        recordData.setHeadingAccuracy(this.getHeadingAccuracy());

        recordData.setLatitude(this.getLatitude());
        recordData.setLongitude(this.getLongitude());
        recordData.setLocAccuracy(this.getLocAccuracy());
        recordData.setAltitude(this.getAltitude());

        // Unlike build, the copy keeps the two producer-set fields, so a copied record keeps its
        // read time and its Kafka key.
        recordData.setKafkaReadDateTime(this.getKafkaReadDateTime());
        recordData.setIdTime(this.getIdTime());
        return recordData;
    }

    @Override
    public String toString() {
        // Prints all 25 fields in declaration order with each value in single quotes; a null field
        // prints as null.
        return "RecordData{" +
                "dataTime='" + dataTime + '\'' +
                ", accelX='" + accelX + '\'' +
                ", accelY='" + accelY + '\'' +
                ", accelZ='" + accelZ + '\'' +
                ", roll='" + roll + '\'' +
                ", pitch='" + pitch + '\'' +
                ", yaw='" + yaw + '\'' +
                ", gravAccX='" + gravAccX + '\'' +
                ", gravAccY='" + gravAccY + '\'' +
                ", gravAccZ='" + gravAccZ + '\'' +
                ", userAccX='" + userAccX + '\'' +
                ", userAccY='" + userAccY + '\'' +
                ", userAccZ='" + userAccZ + '\'' +
                ", rotRateX='" + rotRateX + '\'' +
                ", rotRateY='" + rotRateY + '\'' +
                ", rotRateZ='" + rotRateZ + '\'' +
                ", magHeading='" + magHeading + '\'' +
                ", trueHeading='" + trueHeading + '\'' +
                ", headingAccuracy='" + headingAccuracy + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", locAccuracy='" + locAccuracy + '\'' +
                ", altitude='" + altitude + '\'' +
                ", kafkaReadDateTime='" + kafkaReadDateTime + '\'' +
                ", idTime='" + idTime + '\'' +
                '}';
    }
}
