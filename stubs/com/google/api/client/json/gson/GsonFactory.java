// Stand-in for the Google API client library: the JSON factory. The folder-backed Drive stand-in
// reads no JSON, so it only has to be handed on.
package com.google.api.client.json.gson;

public class GsonFactory {
}
