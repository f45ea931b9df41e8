// Stand-in for ML Kit's RemoteModel: the base type of models that RemoteModelManager downloads and lists.
package com.google.mlkit.common.model;

public abstract class RemoteModel {

    protected RemoteModel() {
    }
}
