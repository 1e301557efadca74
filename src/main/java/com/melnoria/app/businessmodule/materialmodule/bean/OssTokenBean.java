/*
 * Carries the three credential parts used together for image upload (key id, key secret and
 * security token), plus their expiry, the endpoint and bucket to upload to, and the domain that
 * serves uploaded paths. Every value is a string left exactly as set, with no validation, and is
 * null until set.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

/**
 * STS credentials for uploading material images, and the domain the uploaded paths are served from.
 */
public class OssTokenBean {

    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    /**
     * The expiry is kept as unparsed text, so any check on whether the credentials are still valid
     * has to parse it first.
     */
    private String expiration;
    private String endpoint;
    private String bucket;
    private String domain;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public void setSecurity_token(String security_token) {
        this.security_token = security_token;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
