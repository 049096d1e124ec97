// Part of the stand-in for the app's HTTP backend: the car park endpoints (finding a parked car
// and its park's beacons and floor maps, temporary and month-card cars, parking fee pay pages and
// payment records). The pay pages are a billing service the app only opens: the stand-in serves
// plain pages under /files/ and every order stays unpaid.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

public class ParkingEndpoints implements StandInServer.Endpoints {

    /** The floor map the find-car screen downloads (MapManager's text format), one per floor. */
    static final String FLOOR_MAP = "map1[6]{{0,0,0,0,0,0},{0,1,1,1,1,0},{0,1,0,0,1,0},{0,1,0,0,1,0},{0,1,1,1,1,0},{0,0,0,0,0,0}}";

    /** The floor's plan picture (PNG), the size of FLOOR_MAP at one pixel a cell. */
    static final String FLOOR_PLAN = "iVBORw0KGgoAAAANSUhEUgAAAAYAAAAGCAAAAADFp7CUAAAAGUlEQVR42mNoAAOGhv9AAKIaGpApiCAYAAD3PRf1paCXXQAAAABJRU5ErkJggg==";

    private String base;

    @Override
    public void register(StandInServer server) {
        base = server.url() + "/files/";
        State state = server.state();
        state.files.put("park-b1.map", FLOOR_MAP.getBytes(StandardCharsets.UTF_8));
        // the floor's plan: one grey (wall) or white (lane) pixel per map cell
        state.files.put("park-b1.png", Base64.getDecoder().decode(FLOOR_PLAN));
        state.files.put("parking-pay.html", "<html><body>Parking fee: unpaid</body></html>".getBytes(StandardCharsets.UTF_8));
        // the valet payment page of each estate with a car park (getPunitListByRuid's parkingUrl)
        for (JsonElement e : state.estates) {
            JsonObject estate = e.getAsJsonObject();
            if (estate.has("parkFloors")) {
                estate.addProperty("parkingUrl", base + "parking-pay.html?punitId=" + State.text(estate, "punitId"));
            }
        }
        server.on("getCarByPunitAndPlateNew", true, this::getCarByPunitAndPlateNew);
        server.on("getDeviceListByPunit", true, this::getDeviceListByPunit);
        server.on("getPayCarTempList", true, this::getPayCarTempList);
        server.on("getPayCarMonthList", true, this::getPayCarMonthList);
        server.on("getCardType", true, this::getCardType);
        server.on("getPayUrl", true, this::getPayUrl);
        server.on("getPayOrderList", true, this::getPayOrderList);
    }

    /**
     * punitId, plate (part of a plate, at least 3 characters): the spots of the cars parked in that
     * car park {lots, places (floors with plan and map URLs), passables}.
     */
    Object getCarByPunitAndPlateNew(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(r.required("punitId"));
        if (estate == null || !estate.has("parkFloors")) {
            throw ApiException.fail("该停车场不支持寻车");
        }
        String plate = r.str("plate").trim().toUpperCase();
        if (plate.length() < 3) {
            throw ApiException.fail("请输入至少3位车牌号");
        }
        JsonArray lots = new JsonArray();
        for (JsonObject spot : State.filter(r.state.parkSpots, "punitId", State.text(estate, "punitId"))) {
            if (State.text(spot, "plate").contains(plate)) {
                lots.add(spot.deepCopy());
            }
        }
        JsonArray places = new JsonArray();
        JsonArray passables = new JsonArray();
        for (JsonElement f : estate.getAsJsonArray("parkFloors")) {
            JsonObject floor = f.getAsJsonObject();
            JsonObject place = new JsonObject();
            place.addProperty("placeId", floor.get("placeId").getAsLong());
            place.addProperty("name", State.text(floor, "name"));
            place.addProperty("pic", base + State.text(floor, "pic"));
            place.addProperty("map", base + State.text(floor, "map"));
            place.addProperty("nd", 0);
            places.add(place);
            if (floor.has("passables")) {
                passables.addAll(floor.getAsJsonArray("passables"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("lots", lots);
        data.add("places", places);
        data.add("passables", passables);
        return data;
    }

    /** punitId: the car park's beacons, each {data: "mac-x-y,...", placeId}. */
    Object getDeviceListByPunit(ApiRequest r) throws ApiException {
        JsonArray list = new JsonArray();
        for (JsonObject device : State.filter(r.state.parkDevices, "punitId", r.required("punitId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("data", State.text(device, "data"));
            row.addProperty("placeId", State.text(device, "placeId"));
            list.add(row);
        }
        return list;
    }

    /** punitId: the user's cars parked now as temporary cars (they pay by the stay). */
    Object getPayCarTempList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject car : CarEndpoints.carsOf(r)) {
            if ("1".equals(State.text(car, "isIn")) && !car.has("cardTypeId")) {
                JsonObject row = CarEndpoints.carRow(r.state, car);
                row.addProperty("payMoney", State.text(car, "payMoney"));
                list.add(row);
            }
        }
        return list;
    }

    /** The user's cars that hold a month card, with its dates. */
    Object getPayCarMonthList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject car : CarEndpoints.carsOf(r)) {
            if (car.has("cardTypeId")) {
                JsonObject row = CarEndpoints.carRow(r.state, car);
                row.addProperty("punitId", State.text(car, "cardPunitId"));
                row.addProperty("unitName", State.text(r.state.estate(State.text(car, "cardPunitId")), "unitName"));
                row.addProperty("beginDate", State.text(car, "beginDate"));
                row.addProperty("endDate", State.text(car, "endDate"));
                list.add(row);
            }
        }
        return list;
    }

    /** punitId, plateNum: the month card of that car in that car park {cardTypeId, cardPoolId}. */
    Object getCardType(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String plate = r.required("plateNum");
        for (JsonObject car : CarEndpoints.carsOf(r)) {
            if (plate.equals(State.text(car, "plateNum")) && punitId.equals(State.text(car, "cardPunitId"))) {
                JsonObject data = new JsonObject();
                data.addProperty("cardTypeId", State.text(car, "cardTypeId"));
                data.addProperty("cardPoolId", State.text(car, "cardPoolId"));
                return data;
            }
        }
        throw ApiException.fail("该车辆不是月卡车");
    }

    /** The pay pages of the user's estate: temporary car (url + unitKey), month card, car pool. */
    Object getPayUrl(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(State.text(r.user, "punitId"));
        if (estate == null || !estate.has("parkFloors")) {
            throw ApiException.fail("该小区暂未开通停车缴费");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "parking-pay.html?kind=temp&unitKey=");
        data.addProperty("monthUrl", base + "parking-pay.html");
        data.addProperty("cpUrl", base + "parking-pay.html");
        return data;
    }

    /** beginTime, endTime (epoch s): the user's paid parking orders in that time, newest first. */
    Object getPayOrderList(ApiRequest r) {
        long begin = Long.parseLong(r.str("beginTime").isEmpty() ? "0" : r.str("beginTime"));
        long end = Long.parseLong(r.str("endTime").isEmpty() ? String.valueOf(Long.MAX_VALUE) : r.str("endTime"));
        List<JsonObject> orders = State.filter(r.state.payOrders, "ruid", State.text(r.user, "ruid"));
        orders.sort((a, b) -> Long.compare(b.get("payTime").getAsLong(), a.get("payTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            long time = order.get("payTime").getAsLong();
            if (time >= begin && time <= end) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"orderTypeName", "payTime", "plateNum", "payTypeName", "realPayMoney"}) {
                    row.addProperty(key, State.text(order, key));
                }
                row.addProperty("unitName", State.text(r.state.estate(State.text(order, "punitId")), "unitName"));
                list.add(row);
            }
        }
        return list;
    }
}
