/*
 * Pairs an administrative code with its name; AreaData builds one from each entry of area.json,
 * and the two getters read it.
 */
package app.common.city;

/**
 * One entry of the area picker: a province, a city or a district, with its administrative code.
 */
public class City {
    private String code;//行政区划代码
    private String name;//名称

    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
