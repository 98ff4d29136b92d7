package com.batch.android;

/**
 * Stand-in for the Batch push SDK's user data editor (see Batch): holds the changes until save().
 */
public class BatchUserDataEditor {
    private String identifier;
    private boolean identifierChanged;

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        identifierChanged = true;
        return this;
    }

    public void save() {
        if (identifierChanged) {
            Batch.User.identifier = identifier;
        }
    }
}
