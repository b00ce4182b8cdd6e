/*
 * Holds one searched place, with area, title, detail, latitude and longitude kept as text, and
 * serves both as a greenDAO table row and as a Parcelable for passing between Android components.
 * The five text fields travel through the parcel in a fixed order. The id is stored only in the
 * database, so an object rebuilt from a parcel has a null id.
 */
package com.example.jiuapp.uibean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SearchPOIBean implements Parcelable {
    @Id(autoincrement = true)
    public Long id;

    @Property(nameInDb = "AREA")
    public String area;

    @Property(nameInDb = "TITLE")
    public String title = "示例地点";

    @Property(nameInDb = "DETAIL")
    public String detail = "示例路1号";

    @Property(nameInDb = "LAT")
    public String lat;

    @Property(nameInDb = "LNG")
    public String lng;

    public SearchPOIBean() {

    }

    /**
     * Reads fields in the order writeToParcel writes them; changing either order shifts values
     * into the wrong fields.
     */
    protected SearchPOIBean(Parcel in) {
        area = in.readString();
        title = in.readString();
        detail = in.readString();
        lat = in.readString();
        lng = in.readString();
    }
    @Keep
    public SearchPOIBean(Long id, String area, String title, String detail, String lat, String lng) {
        this.id = id;
        this.area = area;
        this.title = title;
        this.detail = detail;
        this.lat = lat;
        this.lng = lng;
    }

    public static final Creator<SearchPOIBean> CREATOR = new Creator<SearchPOIBean>() {
        @Override
        public SearchPOIBean createFromParcel(Parcel in) {
            return new SearchPOIBean(in);
        }

        @Override
        public SearchPOIBean[] newArray(int size) {
            return new SearchPOIBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The primitive overload is picked by calls that pass a plain long, such as the DAO's insert
     * callback, and it boxes the value into the Long field.
     */
    public void setId(long id){
        this.id=id;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
    /**
     * Accepts null, which the DAO passes when the _id column is NULL.
     */
    public void setId(Long id) {
        this.id = id;
    }

}
