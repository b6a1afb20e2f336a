/*
 * Holds one food additive's data as a serializable bean. AdditivesFragment fills it from a query
 * cursor row with Abatis.cursorToBean. DetailFragment stores it in its arguments Bundle with
 * putSerializable, which is why it implements Serializable. The two predicates at the end classify
 * the origin code kept in tipoorigen.
 */
package com.mellemex.infoaditivos;

public class Additive implements java.io.Serializable {
	private long Id;
	private String codigo;
	private String nombreaditivo;
	private String otrosnombres;
	private String funcion;
	
	/**
	 * Origin code. DetailFragment has labels for "a", "pa", "v", "s", "vs" and "m", and any other
	 * value, null included, falls back to its null label.
	 */
	private String tipoorigen;	 
	private String origen;
	
	private String productos;
	/**
	 * DetailFragment shows "yes" only when this is exactly 1, so 0, 2 or any other value reads as
	 * "no".
	 */
	private int gluten;
	private String urldatos;
	private String locale;
	
			private long categoria;
			private long ordenCategoria;

	//getters,setters
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getNombreaditivo() {
		return nombreaditivo;
	}
	public void setNombreaditivo(String nombreaditivo) {
		this.nombreaditivo = nombreaditivo;
	}
	public String getOtrosnombres() {
		return otrosnombres;
	}
	public void setOtrosnombres(String otrosnombres) {
		this.otrosnombres = otrosnombres;
	}
	public String getFuncion() {
		return funcion;
	}
	public void setFuncion(String funcion) {
		this.funcion = funcion;
	}
	public String getTipoorigen() {
		return tipoorigen;
	}
	public void setTipoorigen(String tipoorigen) {
		this.tipoorigen = tipoorigen;
	}
	public String getOrigen() {
		return origen;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	public String getProductos() {
		return productos;
	}
	public void setProductos(String productos) {
		this.productos = productos;
	}
	public int getGluten() {
		return gluten;
	}
	public void setGluten(int gluten) {
		this.gluten = gluten;
	}
	public String getUrldatos() {
		return urldatos;
	}
	public void setUrldatos(String urldatos) {
		this.urldatos = urldatos;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public long getCategoria() {
		return categoria;
	}
	public void setCategoria(long categoria) {
		this.categoria = categoria;
	}
	public long getOrdenCategoria() {
		return ordenCategoria;
	}
	public void setOrdenCategoria(long ordenCategoria) {
		this.ordenCategoria = ordenCategoria;
	}
	
	/**
	 * Calling equals on the literal makes a null origin return false instead of throwing.
	 */
	public boolean isAnimal() {
		return "a".equals(this.getTipoorigen());
	}
	
	/**
	 * Exact match only, so it never overlaps isAnimal, and an additive is at most one of the two.
	 */
	public boolean isPosibleAnimal() {
		return "pa".equals(this.getTipoorigen());
	}
}
