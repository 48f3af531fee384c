/*
 * Fetches the apps list over HTTP and turns its JSON body into App objects with Gson. The public
 * fetch appends an encoded query to a URL taken from a string resource. It opens a connection
 * through the shared timeout setup, reads the whole body into one string and parses it with the
 * type token. Network, URL and JSON syntax failures are printed and yield an empty list, so the
 * returned list is never null.
 */
package app.fenleria.moreapps.services;

import android.content.Context;

import app.fenleria.moreapps.domain.App;

import com.moreapps.library.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lombok.Lombok;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebClient {

	private Context context;
	private Gson gson;
	/**
	 * Both timeouts are in milliseconds, so a stalled connect or read gives up after ten seconds
	 * and surfaces as an IOException.
	 */
	private final int READ_TIMEOUT = 10000;
	private final int CONNECTION_TIMEOUT = 10000;

	public WebClient(Context context) {
		super();
		this.context = context;
		gson = new Gson();
	}

	/**
	 * Only creates and configures the connection; the caller must connect or open a stream, and
	 * the input and output flags decide whether a response is read or a body written.
	 */
	private HttpURLConnection getConnection(String request, String method,
											boolean input, boolean output) throws IOException {
		URL url = new URL(request);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(READ_TIMEOUT /* milliseconds */);
		conn.setConnectTimeout(CONNECTION_TIMEOUT /* milliseconds */);
		conn.setRequestMethod(method);
		conn.setDoInput(input);
		conn.setDoOutput(output);
		return conn;
	}

	private String getGetQuery(List<NameValuePair> params) {
		try {
			StringBuilder result = new StringBuilder();
			boolean first = true;

			// Joins pairs as name=value with & between them, e.g. [(p, android)] gives p=android;
			// an empty list gives an empty string.
			for (NameValuePair pair : params) {
				if (first)
					first = false;
				else
					result.append("&");

				result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
				result.append("=");
				result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}

			return result.toString();
		} catch (Throwable e) {
			// URLEncoder.encode declares a checked exception for the charset name; sneakyThrow
			// rethrows any failure unchanged without declaring it.
			throw Lombok.sneakyThrow(e);
		}
	}

	private String getStringFromInputStream(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line;
		StringBuilder result = new StringBuilder();

		// readLine strips line endings, so lines are joined with no separator; that suits JSON,
		// whose whitespace between tokens is not significant.
		while ((line = reader.readLine()) != null) {
			result.append(line);
		}

		reader.close();
		return result.toString();
	}

	private void setPostParams(HttpURLConnection conn, List<NameValuePair> params)
			throws IOException {
		OutputStream os = conn.getOutputStream();
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os,
				"UTF-8"));
		writer.write(getGetQuery(params));
		writer.flush();
		writer.close();
		os.close();
	}

	/**
	 * Fetches the apps list from the configured apps URL.
	 * 
	 * @return the apps, or an empty list if the request fails or the body is not a JSON list
	 */
	public List<App> getAppsByCategory() {
		List<App> result = new ArrayList<App>();

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p", "android"));

			HttpURLConnection conn = getConnection(context
					.getString(R.string.url_apps_by_category) + "?" + getGetQuery(params),
					"GET", true, false);
			conn.connect();

			String jsonResponse = getStringFromInputStream(conn.getInputStream());

			Type collectionType = new AppListTypeToken(this).getType();

			// Gson returns null for an empty body, which the check below replaces with an empty
			// list.
			result = gson.fromJson(jsonResponse, collectionType);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		if (result == null) {
			result = new ArrayList<App>();
		}

		return result;
	}

}
