package fenrezo.Server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    static ApiEndpointInterface apiService;
    /**
     * The base URL must end in "/" so the relative paths append after webservice. The system
     * property fenrezo.api.url, when set, points the app at another server with the same paths.
     */
    public static final String BASE_URL = System.getProperty("fenrezo.api.url",
            "https://api.example/fenrezo/index.php/webservice/");
    static Retrofit retrofit =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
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
