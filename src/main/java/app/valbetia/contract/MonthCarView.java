/*
 * Callbacks for a view that shows plain messages, errors, a MonthCar.Data record with its plate
 * number, or a list of Car objects.
 */
package app.valbetia.contract;

import com.syvofen.tenet.bean.MonthCar;
import com.syvofen.tenet.bean.car.Car;

import java.util.List;

public interface MonthCarView {
    void showMessage(String message);
    void showError(String error);

    void showMonthCar(MonthCar.Data data, String plateNum);

    void showCarList(List<Car> carList);
}
