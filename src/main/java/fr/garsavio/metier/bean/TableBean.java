/*
 * Holds one row's id, nom, prenom and email, set only by the constructor and read back through
 * getters, with no setters to change them afterwards.
 */
package fr.garsavio.metier.bean;

public class TableBean {
    private Integer id;
    private String nom;
    private String prenom;
    private String email;

    public TableBean(Integer id, String nom, String prenom, String email) {
        this.id = id;
        this.nom = nom;
        this.prenom = prenom;
        this.email = email;
    }

    public Integer getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getEmail() {
        return email;
    }
}
