// Part of the stand-in for the app's HTTP backend: the car endpoints (my cars, car pools of the
// parking spaces a user rents, locking a car that is in a car park).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CarEndpoints implements StandInServer.Endpoints {

    /** How many cars one user may bind (the app shows "n/5"). */
    static final int MAX_CARS = 5;

    @Override
    public void register(StandInServer server) {
        server.on("getCarList", true, this::getCarList);
        server.on("addCar", true, this::addCar);
        server.on("delCar", true, this::delCar);
        server.on("getLockCarList", true, this::getLockCarList);
        server.on("lockCar", true, this::lockCar);
        server.on("getCardPools", true, this::getCardPools);
        server.on("getCardPoolPlate", true, this::getCardPoolPlate);
        server.on("getCardPoolCarNum", true, this::getCardPoolCarNum);
        server.on("addCardPoolPlate", true, this::addCardPoolPlate);
        server.on("delCardPoolPlate", true, this::delCardPoolPlate);
    }

    static List<JsonObject> carsOf(ApiRequest r) {
        return State.filter(r.state.cars, "ruid", State.text(r.user, "ruid"));
    }

    /** A car row as CarListBean.Car: where it is parked only while it is in a car park. */
    static JsonObject carRow(State state, JsonObject car) {
        JsonObject row = new JsonObject();
        row.addProperty("id", State.text(car, "id"));
        row.addProperty("plateNum", State.text(car, "plateNum"));
        row.addProperty("type", State.text(car, "type"));
        row.addProperty("isIn", State.text(car, "isIn"));
        if ("1".equals(State.text(car, "isIn"))) {
            JsonObject estate = state.estate(State.text(car, "punitId"));
            row.addProperty("punitId", State.text(car, "punitId"));
            row.addProperty("punitName", State.text(estate, "unitName"));
            row.addProperty("unitName", State.text(estate, "unitName"));
            row.addProperty("unitKey", State.text(estate, "unitKey"));
        }
        return row;
    }

    /** The user's cars. */
    Object getCarList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject car : carsOf(r)) {
            list.add(carRow(r.state, car));
        }
        return list;
    }

    /** plateNum: binds a car to the user. */
    Object addCar(ApiRequest r) throws ApiException {
        String plate = r.str("plateNum").trim().toUpperCase();
        if (plate.isEmpty()) {
            throw ApiException.fail("请输入车牌号");
        }
        if (!validPlate(plate)) {
            throw ApiException.fail("车牌号格式错误");
        }
        List<JsonObject> cars = carsOf(r);
        for (JsonObject car : cars) {
            if (plate.equals(State.text(car, "plateNum"))) {
                throw ApiException.fail("该车辆已添加");
            }
        }
        if (cars.size() >= MAX_CARS) {
            throw ApiException.fail("最多只能添加" + MAX_CARS + "辆车");
        }
        JsonObject car = new JsonObject();
        car.addProperty("id", r.state.newId());
        car.addProperty("ruid", State.text(r.user, "ruid"));
        car.addProperty("plateNum", plate);
        car.addProperty("type", "0");
        car.addProperty("isIn", "0");
        r.state.cars.add(car);
        return new JsonArray();
    }

    /** A province character followed by 6 or 7 letters and digits (7 for new-energy plates). */
    static boolean validPlate(String plate) {
        return plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]");
    }

    /** id: unbinds one of the user's cars. */
    Object delCar(ApiRequest r) throws ApiException {
        JsonObject car = State.find(r.state.cars, "id", r.required("id"));
        if (car == null || !State.text(car, "ruid").equals(State.text(r.user, "ruid"))) {
            throw ApiException.fail("车辆不存在");
        }
        r.state.cars.remove(car);
        return new JsonArray();
    }

    /** punitId: the user's cars with their lock state ("0" unlocked, "1" locked). */
    Object getLockCarList(ApiRequest r) {
        return getCarList(r);
    }

    /** punitId, plateNum, mobile, type ("0" lock, "1" unlock): only a car inside a car park. */
    Object lockCar(ApiRequest r) throws ApiException {
        String plate = r.required("plateNum");
        String type = r.required("type");
        JsonObject car = null;
        for (JsonObject c : carsOf(r)) {
            if (plate.equals(State.text(c, "plateNum"))) {
                car = c;
            }
        }
        if (car == null) {
            throw ApiException.fail("车辆不存在");
        }
        if (!"1".equals(State.text(car, "isIn")) || !r.str("punitId").equals(State.text(car, "punitId"))) {
            throw ApiException.fail("该车辆不在场内！");
        }
        String locked = "0".equals(type) ? "1" : "0";
        if (locked.equals(State.text(car, "type"))) {
            throw ApiException.fail("1".equals(locked) ? "车辆已锁定" : "车辆未锁定");
        }
        car.addProperty("type", locked);
        return new JsonArray();
    }

    // ---- car pools: parking spaces rented together; each pool lists the plates that may use them ----

    static JsonObject ownPool(ApiRequest r, String cardPoolId) throws ApiException {
        JsonObject pool = State.find(r.state.cardPools, "cardPoolId", cardPoolId);
        if (pool == null || !State.text(pool, "mobile").equals(State.text(r.user, "mobile"))) {
            throw ApiException.fail("车位池不存在");
        }
        return pool;
    }

    static List<JsonObject> platesOf(State state, String cardPoolId) {
        return State.filter(state.poolPlates, "cardPoolId", cardPoolId);
    }

    /** mobile: the pools rented under the user's mobile (CarPoolBean.Body). */
    Object getCardPools(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject pool : State.filter(r.state.cardPools, "mobile", State.text(r.user, "mobile"))) {
            List<String> plates = new ArrayList<>();
            for (JsonObject plate : platesOf(r.state, State.text(pool, "cardPoolId"))) {
                plates.add(State.text(plate, "plateNum"));
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"cardPoolId", "cpName", "cpNum", "punitId", "isCardPool"}) {
                row.addProperty(key, State.text(pool, key));
            }
            row.addProperty("unitName", State.text(r.state.estate(State.text(pool, "punitId")), "unitName"));
            row.addProperty("plateNums", String.join(",", plates));
            row.addProperty("carNum", String.valueOf(plates.size()));
            list.add(row);
        }
        return list;
    }

    /** punitId, cardPoolId, filters (plateNum, cardNo, brandName, ... as parts of the text), page (10 a page). */
    Object getCardPoolPlate(ApiRequest r) throws ApiException {
        ownPool(r, r.required("cardPoolId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plate : platesOf(r.state, r.str("cardPoolId"))) {
            boolean match = true;
            for (String key : new String[]{"plateNum", "cardNo", "brandName", "carColor", "carModel", "carValue"}) {
                if (!State.text(plate, key).toUpperCase().contains(r.str(key).toUpperCase())) {
                    match = false;
                }
            }
            if (match) {
                found.add(plate);
            }
        }
        int page = Math.max(1, r.integer("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            JsonObject row = found.get(i).deepCopy();
            row.remove("cardPoolId");
            list.add(row);
        }
        return list;
    }

    /** punitId, cardPoolId: {carNum (cars on the pool), carInNum (those in the park now)}. */
    Object getCardPoolCarNum(ApiRequest r) throws ApiException {
        ownPool(r, r.required("cardPoolId"));
        int in = 0;
        for (JsonObject plate : platesOf(r.state, r.str("cardPoolId"))) {
            if ("1".equals(State.text(plate, "isIn"))) {
                in++;
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("carNum", platesOf(r.state, r.str("cardPoolId")).size());
        stats.addProperty("carInNum", in);
        return stats;
    }

    /** mobile, plateNum or cardNo (frame number), cardPoolId, punitId, and the car's details. */
    Object addCardPoolPlate(ApiRequest r) throws ApiException {
        JsonObject pool = ownPool(r, r.required("cardPoolId"));
        String plate = r.str("plateNum").trim().toUpperCase();
        if (plate.isEmpty() && r.str("cardNo").isEmpty()) {
            throw ApiException.fail("车牌号或车架号至少填写一个");
        }
        if (!plate.isEmpty() && !validPlate(plate)) {
            throw ApiException.fail("车牌号格式错误");
        }
        List<JsonObject> plates = platesOf(r.state, State.text(pool, "cardPoolId"));
        for (JsonObject p : plates) {
            if (!plate.isEmpty() && plate.equals(State.text(p, "plateNum"))) {
                throw ApiException.fail("该车辆已在车位池中");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", r.state.newId());
        row.addProperty("cardPoolId", State.text(pool, "cardPoolId"));
        row.addProperty("punitId", State.text(pool, "punitId"));
        row.addProperty("plateNum", plate);
        for (String key : new String[]{"cardNo", "brandName", "carColor", "carModel", "carValue"}) {
            row.addProperty(key, r.str(key));
        }
        row.addProperty("isIn", "0");
        r.state.poolPlates.add(row);
        return null;
    }

    /** punitId, cardId: takes a car off the pool. */
    Object delCardPoolPlate(ApiRequest r) throws ApiException {
        JsonObject plate = State.find(r.state.poolPlates, "id", r.required("cardId"));
        if (plate == null) {
            throw ApiException.fail("车辆不存在");
        }
        ownPool(r, State.text(plate, "cardPoolId"));
        r.state.poolPlates.remove(plate);
        return new JsonArray();
    }
}
