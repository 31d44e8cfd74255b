package fenrezo.Server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    static ApiEndpointInterface apiService;
    /**
     * The base URL must end in "/" so the relative paths append after webservice.
     */
    static Retrofit retrofit =
            new Retrofit.Builder()
                    .baseUrl("https://api.example/fenrezo/index.php/webservice/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

    public static ApiEndpointInterface getService() {
        if (apiService != null) {
            return apiService;
        } else {

            // Each method's annotations are checked the first time that method is called.
            apiService = retrofit.create(ApiEndpointInterface.class);
            return apiService;
        }

    }
}
