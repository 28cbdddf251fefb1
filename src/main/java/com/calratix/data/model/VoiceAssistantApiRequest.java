// Body of the n8n kitchen-assistant POST.
package com.calratix.data.model;

/**
 * The fields are public and non-final; the constructor is the only place here that sets them.
 */
public class VoiceAssistantApiRequest {
    public String query;
    public String lang;

    public VoiceAssistantApiRequest(String query, String lang) {
        this.query = query;
        this.lang = lang;
    }
}
