package org.elbetra.ui.state;

import org.elbetra.data.cipher.CipherSpec;

/**
 * Collection of informations about the current wallet.
 */
public final class SessionState
{
    private static final SessionState INSTANCE = new SessionState();
    
    /**
     * Null until setCipherSpec is called and again after reset, so getCipherSpec may return null.
     */
    private CipherSpec cipherSpec;
    private boolean active;
    
    public static SessionState getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Restores the freshly constructed state: no cipher spec and not active.
     */
    public void reset()
    {
        cipherSpec = null;
        active = false;
    }

    private SessionState()
    {
    }

    public CipherSpec getCipherSpec()
    {
        return cipherSpec;
    }

    public void setCipherSpec(CipherSpec cipherSpec)
    {
        this.cipherSpec = cipherSpec;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }
}
