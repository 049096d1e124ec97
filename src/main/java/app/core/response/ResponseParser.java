/*
 * Parses API responses wrapped in ResponseResult for RxHttp. onParse converts the body into a
 * ResponseResult of the requested type and takes its data only on the success code. A not-login or
 * login-timeout code invalidates the stored token through handleAuthFailure and becomes a
 * TokenExpireException. Any other non-success code, or a success with no usable data, raises
 * ParseException with the server message.
 */
package app.core.response;

import com.deliyun.community.http.bean.PageList;
import com.deliyun.community.http.bean.ResponseResult;
import com.deliyun.community.http.bean.ResponseStatusCode;
import com.deliyun.community.http.exception.TokenExpireException;

import app.cache.token.TokenManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

import rxhttp.wrapper.exception.ParseException;

public class ResponseParser<T> extends rxhttp.wrapper.parse.AbstractParser<T> {

    public ResponseParser(Type type) {
        super(type);
    }

    /**
     * Returns true only for the NotLogin and LoginTimeOut codes, clearing the token as a side
     * effect.
     */
    public static boolean handleAuthFailure(int statusCode) {
        if (statusCode == ResponseStatusCode.NotLogin.getStatusCode() || statusCode == ResponseStatusCode.LoginTimeOut.getStatusCode()) {
            TokenManager.getInstance().invalidate();
            return true;
        }
        return false;
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseResult<T> resp = (ResponseResult<T>) rxhttp.wrapper.utils.Converter.convert(response, ParameterizedTypeImpl.get(ResponseResult.class, this.mType));
        T data = null;
        if (resp.getStatusCode() == ResponseStatusCode.Success.getStatusCode()) {
            data = resp.getData();
        }
        // On a null payload, String, List and PageList targets get an empty default, so on success
        // they never fail for missing data. Other types still end in ParseException.
        if (data == null && this.mType == String.class) {
            data = (T) "";
        } else if (data == null && this.mType instanceof ParameterizedType) {
            ParameterizedType cls = (ParameterizedType) this.mType;
            if (cls.getRawType() == List.class) {
                data = (T) new ArrayList<>();
            } else if (cls.getRawType() == PageList.class) {
                // The empty PageList reports page 1 of 0 pages, with an empty data list.
                PageList<T> pageList = new PageList<>();
                data = (T) pageList;
                pageList.setData(new ArrayList<>());
                pageList.setCurrentPage(1);
                pageList.setPageCount(0);
            }
        }
        // Checked before the generic failure so that auth codes surface as TokenExpireException
        // with an empty message.
        if (handleAuthFailure(resp.getStatusCode())) {
            throw new TokenExpireException(String.valueOf(resp.getStatusCode()), "", response);
        }
        if (resp.getStatusCode() != ResponseStatusCode.Success.getStatusCode() || data == null) {
            throw new ParseException(String.valueOf(resp.getStatusCode()), resp.getMessage(), response);
        }
        return data;
    }
}
